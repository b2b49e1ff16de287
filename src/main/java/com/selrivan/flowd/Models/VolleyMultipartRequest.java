/*
 * Volley request that posts a multipart/form-data body and hands the raw NetworkResponse to its
 * listener. getBody writes one part per entry of getParams, then one file part per entry of
 * getByteData, then the closing boundary, all as UTF-8 text around raw bytes. Subclasses supply
 * the data by overriding those two hooks.
 */
package com.selrivan.flowd.Models;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * One boundary per request, made from the creation time and used both in the Content-Type
     * header and between the body's parts.
     */
    private final String boundary = "flowd-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Hook for file parts, keyed by form field name; here it returns null, so only text fields are
     * sent unless a subclass overrides it.
     */
    protected Map<String, DataPart> getByteData() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Volley's default getParams returns null, which is skipped, so a request with neither
        // hook overridden sends only the closing boundary.
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + e.getValue() + "\r\n");
            }
        }
        Map<String, DataPart> data = getByteData();
        if (data != null) {
            for (Map.Entry<String, DataPart> e : data.entrySet()) {
                DataPart part = e.getValue();
                // The MIME type is guessed from the file name's extension, for example image/png
                // for "a.png", and falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(part.fileName);
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: "
                        + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                out.write(part.data, 0, part.data.length);
                // The CRLF after the bytes ends the part before the next boundary line.
                write(out, "\r\n");
            }
        }
        // The boundary with a trailing "--" closes the multipart body.
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is passed through unparsed, with cache headers taken from the reply.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    public static class DataPart {
        private final String fileName;
        private final byte[] data;

        public DataPart(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }
}
