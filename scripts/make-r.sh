#!/usr/bin/env bash
# Makes the R classes of the app and of each AndroidX AAR with Debian's aapt, and target/resources.ap_ for Robolectric.
# $1 = target dir (AARs unpacked under $1/aar/<name>/), $2 = folder for the generated R sources.
set -euo pipefail
target=$1 gen=$2
fixed=$target/aar-res
rm -rf "$fixed" "$gen"; mkdir -p "$fixed" "$gen"
args=() pkgs=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -n "$(ls -A "$dir/res")" ] || continue
  mkdir -p "$fixed/$name"; cp -r "$dir/res" "$fixed/$name/res"
  # aapt 10 takes <item type="id"> only, and its API 29 framework has no android:lStar.
  find "$fixed/$name/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  find "$fixed/$name/res" -name '*.xml' -exec sed -i '/android:lStar/d' {} +
  args+=(-S "$fixed/$name/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" --extra-packages "$extra"
