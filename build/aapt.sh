#!/usr/bin/env bash
# Packages the app's resources, with the res of each unpacked AAR, into target/resources.ap_ (which
# Robolectric loads) with Debian's aapt v1, and generates the libraries' R classes. The app's own R is
# the committed com/garnolio/fj/R.java, whose ids res/values/public.xml pins.
set -euo pipefail
base=$1
aars=$2
apk=$3
gen=$4
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -A "$base/src/main/assets" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F "$apk"
rm -f "$gen/com/garnolio/fj/R.java"
