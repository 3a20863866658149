#!/usr/bin/env bash
# Build step: unpacks the aar libraries into target/classes, turns R$id.java into
# id resources with their original values, and runs Debian's aapt for R and the apk.
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar-x" "$t/ids"
mkdir -p "$t/aar-x" "$t/ids/values" "$t/classes" "$t/generated-sources/r"
res=(); packages=()
for aar in "$t"/aar/*.aar; do
  d="$t/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  sed -n 's/.*int \([A-Za-z0-9_]*\) = \(0x[0-9a-fA-F]*\);.*/  <item type="id" name="\1"\/>\n  <public type="id" name="\1" id="\2"\/>/p' \
    'src/main/java/telnotec/mmsixyinyue/R$id.java'
  echo '</resources>'
} > "$t/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res -S "$t/ids" "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
