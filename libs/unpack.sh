#!/bin/bash
# Unpacks the gathered AARs and jars: AAR resources for aapt, every class into this module's jar.
set -e
t="$1"; rm -rf "$t/aar" "$t/services"; mkdir -p "$t/aar" "$t/classes" "$t/services"
take() { # $1: a jar whose classes join the module; support-library-era ones are jetified first
  if unzip -p "$1" | grep -aq 'android/support/' && ! unzip -p "$1" | grep -aq 'androidx/'; then
    java -cp "$t/jetifier/*" "$(dirname "$0")/Jetify.java" "$1" "$1.jetified.jar" 2>/dev/null; set -- "$1.jetified.jar"
  fi
  unzip -q -o "$1" -x 'META-INF/*' -d "$t/classes"
  unzip -Z1 "$1" 'META-INF/services/*' 2>/dev/null | while read -r s; do
    [ "${s: -1}" = / ] || unzip -p "$1" "$s" >> "$t/services/$(basename "$s")"; done || true
}
for f in "$t"/deps/*; do
  n=$(basename "$f"); n=${n%.*}
  case "$f" in
    *.aar)
      d="$t/aar/$n"; unzip -q -o "$f" -d "$d"
      [ -f "$d/classes.jar" ] && take "$d/classes.jar"
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && take "$j"; done
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
      fi ;;
    *.jar) take "$f" ;;
  esac
done
mkdir -p "$t/classes/META-INF/services"; cp "$t"/services/* "$t/classes/META-INF/services/" 2>/dev/null || true
# Each AAR's package, for aapt's --extra-packages
for m in "$t"/aar/*/AndroidManifest.xml; do
  [ -d "$(dirname "$m")/res" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1
done | sort -u | paste -sd: > "$t/aar/packages.txt"
