#!/bin/sh
# Makes <build dir>/test-tls/{server.p12,trust.p12,hosts}: the backend stand-in's certificate, a trust store holding it,
# and a hosts file that points the app's server names at this machine (idempotent).
set -e
D="$1/test-tls"; mkdir -p "$D"; cd "$D"
HOSTS="api.example courses.example portal.example learning.example app-backend.example"
[ -f server.p12 ] || keytool -genkeypair -alias api -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
  -ext SAN=$(for h in $HOSTS; do printf 'dns:%s,' $h; done | sed 's/,$//') -keystore server.p12 -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
[ -f api.crt ] || keytool -exportcert -alias api -keystore server.p12 -storepass changeit -rfc -file api.crt >/dev/null 2>&1
[ -f trust.p12 ] || keytool -importcert -noprompt -alias api -file api.crt -keystore trust.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1
printf '127.0.0.1 %s\n' $HOSTS > hosts
