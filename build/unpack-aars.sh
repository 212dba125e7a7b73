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
