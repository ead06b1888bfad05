#!/usr/bin/env bash
# Unpacks the support library's AARs, makes R for the app and com.ixmenia.sdk with aapt, and puts
# the AARs' classes beside the app's. Run by Maven in generate-sources: resources.sh BASEDIR TARGET
set -euo pipefail
base=$1 out=$2
for a in "$out"/aars/*/*.aar; do d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a"); done
res=(-S "$base/src/main/res"); pkgs=(com.ixmenia.sdk)
for d in "$out"/aars/main/*/; do
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
mkdir -p "$out/generated-sources/r" "$out/classes" "$out/test-classes"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
for j in "$out"/aars/main/*/classes.jar "$out"/aars/main/*/libs/*.jar; do
  [ -f "$j" ] && (cd "$out/classes" && jar xf "$j")
done
for j in "$out"/aars/test/*/classes.jar; do
  [ -f "$j" ] && (cd "$out/test-classes" && jar xf "$j")
done
exit 0
