#!/bin/bash
# Before compile: R and the resource table with Debian's aapt, the native library with gcc,
# and the test config Robolectric reads its resources from.
set -e
t="$1"; src="$(dirname "$0")/../src/main"; aar="$(dirname "$0")/../libs/target/aar"
mkdir -p "$t/generated-sources/r" "$t/native" "$t/test-classes/com/android/tools"
res=(); for d in "$aar"/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M "$src/AndroidManifest.xml" -S "$src/res" "${res[@]}" -A "$src/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(cat "$aar/packages.txt")" -F "$t/resources.ap_"
jdk="$(dirname "$(dirname "$(readlink -f "$(which javac)")")")"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$t/native/libconference-video.so" "$src"/cpp/*.c
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(readlink -f "$src/AndroidManifest.xml")
android_resource_apk=$(readlink -f "$t/resources.ap_")
android_custom_package=com.garrolio.videocall
android_merged_assets=$(readlink -f "$src/assets")
P
