/*
 * Shows the discussion thread for one course and lets the user post questions or replies, with an
 * optional picked image. Data flows from Intent extras into fields, then into form or multipart
 * POST requests. Each successful post or delete calls getComments, which replaces mp and the
 * adapter and restores the scroll state saved by the scroll listener. The post, close, attach and
 * swipe handlers share the isReply, imgPicked, rque and bitmap fields, and these decide which
 * request is sent. The adapter shows only rows whose id matches the chat id from the Intent, and
 * it lets lecturers delete a row with a long press.
 */
package com.selrivan.flowd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivan.flowd.Models.FileUtil;
import com.selrivan.flowd.Models.Padlock;
import com.selrivan.flowd.Models.VolleyMultipartRequest;
import com.selrivan.flowd.databinding.ActivityCommentBinding;
import com.selrivan.flowd.databinding.CustomCommBinding;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stdio.swipetoreply.ISwipeControllerActions;
import com.stdio.swipetoreply.SwipeController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends AppCompatActivity {
	
	
	public final int REQ_CD_PICK = 101;
	/**
	 * Request code passed to the image chooser and checked again in onActivityResult.
	 */
	private final int PICK_IMAGE_REQUEST = 1;
	private ActivityCommentBinding bind;
	/**
	 * Set in onActivityResult and read by getByteData when askQuestion uploads the image.
	 */
	private Bitmap bitmap;
	/**
	 * Path of the first picked file; cleared after a successful post.
	 */
	private String path = "";
	/**
	 * Bundle key under which the list's layout manager state is saved and restored.
	 */
	private final String key = "max";
	private Bundle BundleRecyclerViewState;
	private LinearLayoutManager ll;
	private Dialog mFullScreenDialog;
	private final String name = "";
	private final Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
	private SharedPreferences sp;
	private String cCode;
	/**
	 * Reused for two things: the questions JSON array text after a fetch, and the last statusCode
	 * string after a post.
	 */
	private String errey = "";
	/**
	 * rank sets the lecturer name suffix and whether long press can delete; comDate is rewritten
	 * for each bound row.
	 */
	private String cnum, regnum, rname, comDate, rank, newName;
	/**
	 * These endpoint and header values come from Padlock.DecryptedStringKey: dComm is the delete
	 * URL, token is the Authorization header, mUrl is the prefix for image names, url lists
	 * questions, and askQ receives new posts.
	 */
	private final String dComm = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Y+RawY0yzczm/cpoeQldS0HOfMU419wNlT2Y+fiCLinX");
	private final String token = Padlock.DecryptedStringKey("iKUYkhwrUnI//PyRvyNPGBti3CxBZPizuglIbgX6+C8=");
	private final String mUrl = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Y6zn1o+RNBOJXesSIvR1uD4=");
	private final String url = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Yw+766j27CXX9XASTfuDbrSlL/0Yc/A99f0qwUcmZdDc");
	private final String askQ = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Y84Pp/Mlx1EVnbL19EnzqQCW37aO7+14u+8n4p6ZHOAk");
	private final String ansQ = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Y2/YgM3+g4NCummtvJKmy6jeR+ptOnvXXJwaWcXRuHVB");
	private final String QID = "";
	private final String imageString = "";
	/**
	 * rque holds the question text of the swiped row, which a reply sends as its question; rans
	 * holds the reply text.
	 */
	private String rque, rans = "";
	private TimerTask tm;
	private final Timer timer = new Timer();
	private String chatId;
	/**
	 * Question maps parsed by Gson; replaced on each successful fetch, and indexed by the swipe
	 * handler.
	 */
	private ArrayList<HashMap<String, Object>> mp = new ArrayList<>();
	private ProgressDialog prog;
	/**
	 * True while an image view sits inside the full-screen dialog rather than its row frame.
	 */
	private boolean checkView = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bind = ActivityCommentBinding.inflate(getLayoutInflater());
		setContentView(bind.getRoot());
		
		setSupportActionBar(bind.toolbar);
		// Not null here because setSupportActionBar was called on the line before.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
		getSupportActionBar().setSubtitle(getIntent().getStringExtra("course_code"));
		
		bind.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		BundleRecyclerViewState = new Bundle();
		
		// If the "role" extra is missing, rank.equals throws; the exception is shown as a toast,
		// and cCode and chatId, assigned after it, stay null.
		try {
			sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
			rank = getIntent().getStringExtra("role");
			regnum = getIntent().getStringExtra("regnum");
			rname = getIntent().getStringExtra("fullname");
			// For lecturers, two chars forming one surrogate-pair emoji are appended to the name;
			// other roles keep rname unchanged.
			newName = rank.equals("lecturer")?rname + '\uD83D' + '\uDC8E':rname;
			cCode = getIntent().getStringExtra("course_code");
			chatId = getIntent().getStringExtra("id");
		} catch (Exception e) {
			e.printStackTrace();
			
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
		
		// Multiply blending tints both icons with the same brown.
		bind.attach.setColorFilter(0xFF6D4C41, PorterDuff.Mode.MULTIPLY);
		
		bind.post.setColorFilter(0xFF6D4C41, PorterDuff.Mode.MULTIPLY);
		
		// Swiping a row enters reply mode: it stores that row's question in rque, shows the
		// preview bar with its author and text, and sets isReply. The position indexes mp, which
		// is the list the current adapter was built from.
		SwipeController swipeController = new SwipeController(this, new ISwipeControllerActions() {
			@Override
			public void onSwipePerformed(int position) {
				rque = mp.get(position).get("question").toString();
				bind.linear10.setVisibility(View.VISIBLE);
				bind.textview1.setText(mp.get(position).get("name").toString());
				bind.textview2.setText(mp.get(position).get("question").toString());
				isReply = true;
				
			}
			
		});

		ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
		itemTouchhelper.attachToRecyclerView(bind.recycler1);
		// First fetch; later fetches happen only after a post or delete succeeds, or through
		// refreshAllContent.
		getComments();
		// Posts an empty runnable to the UI thread every 50000 ms, starting at once; the timer is
		// cancelled in onBackPressed and onDestroy.
		tm = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		};
		timer.scheduleAtFixedRate(tm, 0, 50000);
		
		
		// Every scroll state change saves the layout manager state, so getComments can restore the
		// position after it swaps in a new adapter.
		bind.recycler1.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				Parcelable listState = bind.recycler1.getLayoutManager().onSaveInstanceState();
				BundleRecyclerViewState.putParcelable(key, listState);
			}
			
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		
		// Empty text is ignored. A reply sends rque as the question and the typed text as the
		// answer, while a new post sends the text with an empty answer. imgPicked picks the route:
		// askQuestion for multipart with the image, or askQuestion2 for a plain form. Either way
		// the button stays disabled until a response handler enables it again.
		bind.post.setOnClickListener(_view -> {
			
			String text = bind.edittext1.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				
				if (isReply) {
					rans = text;
					if (imgPicked) {
						askQuestion(rque, text, rname);
						// Only the image upload swaps the button for the progress bar;
						// askQuestion's handlers undo this.
						bind.post.setVisibility(View.GONE);
						bind.bar.setVisibility(View.VISIBLE);
					} else {
						askQuestion2(rque, text, rname);
					}
					bind.post.setEnabled(false);
				} else {
					if (imgPicked) {
						askQuestion(text, "", rname);
						bind.post.setVisibility(View.GONE);
						bind.bar.setVisibility(View.VISIBLE);
					} else {
						askQuestion2(text, "", rname);
					}
					bind.post.setEnabled(false);
				}
				
			}
			
		});
		
		
		// Leaves reply mode and drops the image choice. The bitmap field keeps its value, but it
		// is not sent while imgPicked is false.
		bind.close.setOnClickListener(_view -> {
			
			checkSending = false;
			bind.linear10.setVisibility(View.GONE);
			isReply = false;
			imgPicked = false;
			
		});
		
		// The flag is cleared before the chooser opens, so a cancelled pick leaves no image
		// selected; only a successful load in onActivityResult sets it again.
		bind.attach.setOnClickListener(_view -> {
			checkSending = false;
			
			imgPicked = false;
			showFileChooser();
			
		});
	}
	
	/**
	 * Builds a new full-screen dialog bound to this view and frame pair. When an image is showing,
	 * back forces sensor portrait and moves the view home before the dialog closes. It is called
	 * before each open, so the handler always matches the tapped image.
	 */
	public void initialDialog(View view, FrameLayout frame) {
		mFullScreenDialog = new Dialog(CommentActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
			@Override
			public void onBackPressed() {
				if (checkView) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
					closeFullscreenDialog(view, frame);
				}
				super.onBackPressed();
			}
		};
	}
	
	/**
	 * The view must leave its current parent before addContentView, because a view may have only
	 * one parent. initialDialog must have run first, or mFullScreenDialog is null.
	 */
	private void openFullscreenDialog(View view) {
		
		((ViewGroup) view.getParent()).removeView(view);
		mFullScreenDialog.addContentView(view,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		checkView = true;
		mFullScreenDialog.show();
	}
	
	/**
	 * Reverses openFullscreenDialog: it moves the view from the dialog back into its row frame
	 * with match-parent size, then rebinds all rows so the list lays the image out again.
	 */
	private void closeFullscreenDialog(View view, FrameLayout frame) {
		((ViewGroup) view.getParent()).removeView(view);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		frame.addView(view);
		checkView = false;
		bind.recycler1.getAdapter().notifyDataSetChanged();
		mFullScreenDialog.dismiss();
	}
	
	/**
	 * Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so the
	 * bottom-left corner here is 50 wide and 0 tall. Color.parseColor throws
	 * IllegalArgumentException on a malformed string.
	 */
	public void setCorner(View view, String color) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(color));
		shape.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 50, 0});
		view.setBackground(shape);
	}
	
	/**
	 * One-shot delayed refresh: with time 5000, the ticks do nothing and getComments runs once
	 * after about five seconds.
	 */
	public void refreshAllContent(long time) {
		new CountDownTimer(time, 1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				
			}
			
			@Override
			public void onFinish() {
				getComments();
			}
		}.start();
	}
	
	/**
	 * The array repeats each radius for x and y in the order top-left, top-right, bottom-right,
	 * bottom-left. For example, (40, 40, 40, 0) gives a square top-right corner with the other
	 * three rounded at 40.
	 */
	public void layoutDesigner(View view, int topLeft, int bottomLeft, int bottomRight, int topRight, String color, int border, String borderColor, int elevation) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(color)); // Changing this color will allow the background to change
		gd.setStroke(border, Color.parseColor(borderColor));// The Stroke Width and color
		gd.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
		view.setElevation(elevation); // The Shadow
		view.setBackground(gd);
	}
	
	/**
	 * POSTs the course code with the Authorization header. A statusCode of "200" rebuilds the
	 * list, while other codes and malformed JSON leave the current list as it is. Each call
	 * creates its own RequestQueue.
	 */
	public void getComments() {
		RequestQueue queue = Volley.newRequestQueue(this);
		StringRequest str = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					final JSONObject ad = new JSONObject(response);
					// Comparing toString() lets both a numeric 200 and the string "200" match.
					if (ad.get("statusCode").toString().equals("200")) {
						
						errey = ad.getJSONArray("questions").toString();
						// Gson chooses the runtime type of each Object value, and the adapter
						// calls toString on those values.
						mp = new Gson().fromJson(errey, new TypeToken<ArrayList<HashMap<String, Object>>>() {
						}.getType());
						bind.recycler1.setAdapter(new CustomAdapter(mp));
						// The layout manager is set before restoring, because the restore goes
						// through getLayoutManager(); stackFromEnd keeps the list filled from the
						// bottom.
						ll = new LinearLayoutManager(CommentActivity.this.getApplicationContext());
						bind.recycler1.setLayoutManager(ll);
						ll.setStackFromEnd(true);
						
						// restore the scroll position saved by the scroll listener
						Parcelable listState = BundleRecyclerViewState.getParcelable(key);
						bind.recycler1.getLayoutManager().onRestoreInstanceState(listState);
						
						
					}
				} catch (JSONException e) {
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(getApplicationContext(), "No network available", Toast.LENGTH_LONG).show();
			}
		}) {
			
			@Override
			protected Map<String, String> getParams() {
				HashMap<String, String> _param = new HashMap<>();
				_param.put("courseCode", cCode);
				return _param;
			}
			
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> _header = new HashMap<>();
				_header.put("Authorization", token);
				
				return _header;
			}
			
		};
		queue.add(str);
	}
	
	/**
	 * Multipart POST with the text fields plus the bitmap as a PNG part. On "200" it refetches and
	 * resets the input, preview, reply and image state, and shows the button again. Any other
	 * status re-enables the button and toasts the code. Malformed JSON or a network error brings
	 * the button back.
	 */
	public void askQuestion(final String msg1, final String msg2, final String fullname) {
		RequestQueue queue = Volley.newRequestQueue(this);
		VolleyMultipartRequest str = new VolleyMultipartRequest(Request.Method.POST, askQ, new Response.Listener<NetworkResponse>() {
			@Override
			public void onResponse(NetworkResponse response) {
				try {
					JSONObject obj = new JSONObject(new String(response.data));
					errey = obj.getString("statusCode");
					if (errey.equals("200")) {
						getComments();
						
						bind.edittext1.setText("");
						bind.linear10.setVisibility(View.GONE);
						rans = "";
						path = "";
						imgPicked = false;
						bind.bar.setVisibility(View.GONE);
						bind.post.setVisibility(View.VISIBLE);
						bind.post.setEnabled(true);
						isReply = false;
					} else {
						bind.post.setEnabled(true);
						Toast.makeText(getApplicationContext(), errey, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					bind.bar.setVisibility(View.GONE);
					bind.post.setVisibility(View.VISIBLE);
					bind.post.setEnabled(true);
				}
				
				
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				bind.bar.setVisibility(View.GONE);
				bind.post.setVisibility(View.VISIBLE);
				bind.post.setEnabled(true);
				Toast.makeText(getApplicationContext(), "No network available", Toast.LENGTH_LONG).show();
				
			}
		}) {
			
			@Override
			protected Map<String, String> getParams() {
				HashMap<String, String> _param = new HashMap<>();
				
				// Course code and id are read from the Intent again, not from cCode or chatId; the
				// same id goes in both "id" and "lectNum".
				_param.put("courseCode", getIntent().getStringExtra("course_code"));
				_param.put("fullname", fullname);
				_param.put("question", msg1);
				_param.put("answer", msg2);
				_param.put("regNum", regnum);
				_param.put("id", getIntent().getStringExtra("id"));
				_param.put("lectNum", getIntent().getStringExtra("id"));
				_param.put("answerDelete", "false");
				_param.put("questionDelete", "false");
				return _param;
			}
			
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> _header = new HashMap<>();
				_header.put("Authorization", token);
				
				return _header;
			}
			
			@Override
			protected Map<String, DataPart> getByteData() {
				Map<String, DataPart> params = new HashMap<>();
				// the picked bitmap is uploaded as a PNG named after the current time
				long imagename = System.currentTimeMillis();
				// The part is named by the current epoch milliseconds plus ".png". bitmap must be
				// non-null, which holds whenever imgPicked is true.
				params.put("questPic", new DataPart(imagename + ".png", getFileDataFromDrawable(bitmap)));
				return params;
			}
		};
		queue.add(str);
	}
	
	private void showFileChooser() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only a successful pick that carries data is handled; a cancelled pick changes nothing.
		if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
			Uri uri = data.getData();
			ArrayList<String> _filePath = new ArrayList<>();
			if (data != null) {
				// A multi-selection arrives as ClipData with one path per item, and a single pick
				// arrives as data.getData().
				if (null != data.getClipData()) { // checking multiple selection or not
					for (int i = 0; i < data.getClipData().getItemCount(); i++) {
						ClipData.Item item = data.getClipData().getItemAt(i);
						Uri uri2 = item.getUri();
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), uri2));
					}
				} else {
					_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
				}
			}
			try {
				// The bitmap is decoded from data.getData(). If this throws IOException, the later
				// lines are skipped, so imgPicked stays false.
				bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
				bind.linear10.setVisibility(View.VISIBLE);
				// The preview shows the last path segment of the first path, so "/a/b/pic.jpg"
				// displays as "pic.jpg".
				bind.textview1.setText(Uri.parse(_filePath.get(0)).getLastPathSegment());
				bind.pickedImage.setImageBitmap(bitmap);
				
				path = _filePath.get(0);
				
				imgPicked = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
		}
	}
	
	
	/**
	 * PNG is lossless, so the quality value 80 has no effect on the output; the whole encoded
	 * image is returned as bytes.
	 */
	public byte[] getFileDataFromDrawable(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
		return byteArrayOutputStream.toByteArray();
	}
	
	private boolean checkSending = false;
	
	
	/**
	 * True only after an image was decoded; it makes the post button use the multipart route.
	 */
	private boolean imgPicked = false;
	
	/**
	 * Set by a swipe and cleared by close or after a successful post; it decides whether rque or
	 * the typed text becomes the question.
	 */
	private boolean isReply = false;
	
	/**
	 * Same fields as askQuestion, sent as a plain form with empty questPic and answerPic and no
	 * file part. The progress bar is never shown on this path, so the handlers only re-enable the
	 * button.
	 */
	private void askQuestion2(final String msg1, final String msg2, final String fullname) {
		RequestQueue queue = Volley.newRequestQueue(this);
		StringRequest str = new StringRequest(Request.Method.POST, askQ, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject obj = new JSONObject(response);
					errey = obj.getString("statusCode");
					if (errey.equals("200")) {
						getComments();
						
						bind.edittext1.setText("");
						bind.linear10.setVisibility(View.GONE);
						rans = "";
						path = "";
						bind.post.setEnabled(true);
						isReply = false;
					} else {
						bind.post.setEnabled(true);
						Toast.makeText(getApplicationContext(), errey, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					bind.post.setEnabled(true);
				}
				
				
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				bind.post.setEnabled(true);
				Toast.makeText(getApplicationContext(), "No network available", Toast.LENGTH_LONG).show();
				
			}
		}) {
			
			@Override
			protected Map<String, String> getParams() {
				HashMap<String, String> _param = new HashMap<>();
				
				_param.put("courseCode", getIntent().getStringExtra("course_code"));
				_param.put("fullname", fullname);
				_param.put("question", msg1);
				_param.put("answer", msg2);
				_param.put("regNum", regnum);
				_param.put("questPic", "");
				_param.put("answerPic", "");
				_param.put("id", getIntent().getStringExtra("id"));
				_param.put("lectNum", getIntent().getStringExtra("id"));
				_param.put("answerDelete", "false");
				_param.put("questionDelete", "false");
				return _param;
			}
			
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> _header = new HashMap<>();
				_header.put("Authorization", token);
				
				return _header;
			}
			
		};
		queue.add(str);
	}
	
	/**
	 * The courseId parameter carries the row's questId. On "200" it refetches;
	 * notifyDataSetChanged runs before the new data arrives, because getComments is asynchronous.
	 */
	private void deleteComm(final String cCode, final String courseId) {
		RequestQueue queue = Volley.newRequestQueue(this);
		StringRequest str = new StringRequest(Request.Method.POST, dComm, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					
					JSONObject obj = new JSONObject(response);
					String code = obj.getString("statusCode");
					if (code.equals("200")) {
						getComments();
						bind.recycler1.getAdapter().notifyDataSetChanged();
						
						Toast.makeText(getApplicationContext(), "Comment deleted", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(), code, Toast.LENGTH_SHORT).show();
						
					}
					
				} catch (JSONException e) {
				}
				
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(getApplicationContext(), "No network available", Toast.LENGTH_LONG).show();
				
			}
		}) {
			
			@Override
			protected Map<String, String> getParams() {
				HashMap<String, String> _param = new HashMap<>();
				
				_param.put("courseCode", cCode);
				_param.put("questId", courseId);
				
				return _param;
			}
			
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> _header = new HashMap<>();
				_header.put("Authorization", token);
				
				return _header;
			}
			
		};
		queue.add(str);
	}
	
	/**
	 * Stops the timer and finishes the activity directly instead of calling super.
	 */
	@Override
	public void onBackPressed() {
		timer.cancel();
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling again is harmless, because repeated Timer.cancel calls have no further
		// effect.
		timer.cancel();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		// Adds one "Exit" item with group, id and order all 0.
		_menu.add(0, 0, 0, "Exit");
		return super.onCreateOptionsMenu(_menu);
	}
	
	/**
	 * Binds each question map. Rows for other chat ids are hidden, not removed, so the item count
	 * still covers the whole list. The user's own posts, matched by regNum, use the "self" bubble;
	 * everyone else's use "away".
	 */
	public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
		
		/**
		 * Overwritten on every inflate; each holder keeps its own binding, and that is the one
		 * binding uses.
		 */
		CustomCommBinding cbind;
		ArrayList<HashMap<String, Object>> data;
		
		public CustomAdapter(ArrayList<HashMap<String, Object>> mp) {
			this.data = mp;
		}
		
		@Override
		public CustomAdapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _ViewType) {
			cbind = CustomCommBinding.inflate(getLayoutInflater());
			return new ViewHolder(cbind);
		}
		
		@Override
		public void onBindViewHolder(CustomAdapter.ViewHolder holder, int position) {
			
			// The id is turned into an int and back into a string, so "007" becomes "7" before it
			// is compared with chatId; a value that is not an integer string throws
			// NumberFormatException.
			if (String.valueOf(Integer.parseInt(data.get(position).get("id").toString())).equals(chatId)) {
				holder.cbind.linear1.setVisibility(View.VISIBLE);
				comDate = data.get(position).get("date").toString();
				// Slashes become tildes, so "a/b/c" shows as "a~b~c".
				comDate = comDate.replace("/", "~");
				
				// Gives the away bubble a square top-right corner and the self bubble a square
				// bottom-left corner.
				layoutDesigner(holder.cbind.away, 40, 40, 40, 0, "#ECEFF1", 0, "#000000", 0);
				layoutDesigner(holder.cbind.self, 40, 0, 40, 40, "#EFEBE9", 0, "#000000", 0);
				
				if (!data.get(position).get("regNum").toString().equals(regnum)) {
					holder.cbind.self.setVisibility(View.GONE);
					holder.cbind.away.setVisibility(View.VISIBLE);
					
					holder.cbind.textview1.setText(data.get(position).get("name").toString());
					holder.cbind.textview2.setText(data.get(position).get("question").toString());
					holder.cbind.textview4.setText(comDate);
					
					// Both branches set the visibility, because recycled holders can still carry
					// the state of an earlier row.
					if (!data.get(position).get("answer").toString().equals("")) {
						holder.cbind.answr.setVisibility(View.VISIBLE);
						layoutDesigner(holder.cbind.answr, 40, 40, 40, 40, "#FAFAFA", 0, "#000000", 0);
						holder.cbind.textview3.setText(data.get(position).get("answer").toString());
					} else {
						holder.cbind.answr.setVisibility(View.GONE);
					}
					
					if (!data.get(position).get("questImage").toString().equals("")) {
						holder.cbind.frame1.setVisibility(View.VISIBLE);
						// The image URL is mUrl followed by the stored image name.
						Glide.with(getApplicationContext()).load(Uri.parse(mUrl.concat(data.get(position).get("questImage").toString()))).into(holder.cbind.imageview1);
					} else {
						holder.cbind.frame1.setVisibility(View.GONE);
					}
				} else {
					holder.cbind.away.setVisibility(View.GONE);
					// The self bubble hides the author name, since the post is the user's own.
					holder.cbind.textview5.setVisibility(View.GONE);
					
					holder.cbind.self.setVisibility(View.VISIBLE);
					holder.cbind.textview5.setText(data.get(position).get("name").toString());
					holder.cbind.textview6.setText(data.get(position).get("question").toString());
					holder.cbind.textview7.setText(comDate);
					if (!data.get(position).get("answer").toString().equals("")) {
						holder.cbind.answrx.setVisibility(View.VISIBLE);
						layoutDesigner(holder.cbind.answrx, 40, 40, 40, 40, "#FAFAFA", 0, "#000000", 0);
						holder.cbind.textview8.setText(data.get(position).get("answer").toString());
					} else {
						holder.cbind.answrx.setVisibility(View.GONE);
					}
					
					if (!data.get(position).get("questImage").toString().equals("")) {
						holder.cbind.frame2.setVisibility(View.VISIBLE);
						
						Glide.with(getApplicationContext()).load(Uri.parse(mUrl.concat(data.get(position).get("questImage").toString()))).into(holder.cbind.imageview2);
					} else {
						holder.cbind.frame2.setVisibility(View.GONE);
					}
				}
				
				// Tapping either image moves it into a fresh full-screen dialog built for that
				// image and its frame.
				holder.cbind.imageview1.setOnClickListener(_view -> {
					
					initialDialog(holder.cbind.imageview1, holder.cbind.frame1);
					openFullscreenDialog(holder.cbind.imageview1);
					
				});
				
				holder.cbind.imageview2.setOnClickListener(_view -> {
					
					initialDialog(holder.cbind.imageview2, holder.cbind.frame2);
					openFullscreenDialog(holder.cbind.imageview2);
					
				});
				
				// Only lecturers get the delete prompt. The press is consumed for every role, and
				// position is the one captured when the row was bound.
				holder.cbind.away.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						
						if (rank.equals("lecturer")) {
							new AlertDialog.Builder(CommentActivity.this)
									.setMessage("Do you want to delete this comment?")
									.setPositiveButton("yes", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											deleteComm(cCode, data.get(position).get("questId").toString());
										}
									})
									.setNegativeButton("no", null)
									.show();
							
						}
						
						return true;
					}
				});
				
				holder.cbind.self.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						if (rank.equals("lecturer")) {
							new AlertDialog.Builder(CommentActivity.this)
									.setMessage("Do you want to delete this comment?")
									.setPositiveButton("yes", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											deleteComm(cCode, data.get(position).get("questId").toString());
										}
									})
									.setNegativeButton("no", null)
									.show();
							
						}
						return true;
					}
				});
				
			} else {
				// Rows from other chats stay in the adapter but take up no visible space.
				holder.cbind.linear1.setVisibility(View.GONE);
				
			}
			
		}
		
		@Override
		public int getItemCount() {
			return data.size();
		}
		
		/**
		 * Holds the inflated row binding, so bind code reaches views through holder.cbind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			private final CustomCommBinding cbind;
			
			public ViewHolder(@NonNull CustomCommBinding cbind) {
				super(cbind.getRoot());
				this.cbind = cbind;
			}
		}
	}
}
