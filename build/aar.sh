#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes (Maven's compile and
# test class path) and links the app's resources with theirs through Debian's aapt into target/resources.ap_,
# writing R for com.xh.stpt and the AARs' packages into target/generated-sources/aapt/r.
set -euo pipefail
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/aapt/r"
mkdir -p "$t/aar-unpacked" "$t/classes" "$t/generated-sources/aapt/r"
res=()
pkgs=()
for a in "$t"/aar/*.aar; do
  d="$t/aar-unpacked/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes" -x 'META-INF/*'; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows no AAPT2 <id name="x"/> inside values.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/aapt/r" -F "$t/resources.ap_" \
  --extra-packages "$extra"
