#!/bin/bash
# The start command: builds, then runs the app in Robolectric from SplashActivity, driven by one
# command a line on standard input (Device, the device's part).
cd "$(dirname "$0")/.."
mvn -B -q -pl app -am test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp \
  -Dmdep.includeScope=test < /dev/null || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=app/target/native \
  -Dstub.server=stubs/server/target -cp "app/target/test-classes:app/target/classes:$(cat app/target/test.cp)" \
  com.garrolio.videocall.Device
