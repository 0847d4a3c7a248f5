#!/bin/bash
# The start command: builds, then runs the app in Robolectric from SplashActivity, driven by one
# command a line on standard input (Device, the device's part).
#   bash app/start.sh                 the stub app server and one phone
#   bash app/start.sh server          the stub app server alone; prints its address
#   bash app/start.sh URL [PNG]       a phone on the running server at URL, its screen written to PNG
cd "$(dirname "$0")/.."
# A phone on a running server uses the build that the server's start made: building again empties
# the class folders that the phones already running still load classes from.
if [ "${1#http}" = "$1" ] || [ ! -f app/target/test.cp ]; then
  mvn -B -q -pl app,stubs/server -am test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp \
    -Dmdep.includeScope=test < /dev/null || exit 1
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=app/target/native \
  -Dstub.server=stubs/server/target -cp "app/target/test-classes:app/target/classes:$(cat app/target/test.cp)" \
  com.garrolio.videocall.Device "$@"
