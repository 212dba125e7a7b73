#!/usr/bin/env bash
# Unpacks each AAR that Maven copied into a folder (Maven puts no AAR on the class path): its classes.jar and
# libs/*.jar go into the given classes folder, the rest (res/, AndroidManifest.xml) stays beside it for aapt.
set -euo pipefail
aars=$1
classes=$2
mkdir -p "$classes"
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  dir="${aar%.aar}"
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -qqo "$jar" -d "$classes" -x 'META-INF/*'; fi
  done
done
# What Debian's aapt v1 cannot read in the libraries' res, rewritten in place: a bare <id name=…/>, a format
# on a re-declared android: attribute, and layouts that refer to an id before defining it.
for res in "$aars"/*/res; do
  [ -d "$res" ] || continue
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g' {} +
  find "$res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
done
