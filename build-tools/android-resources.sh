#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that maven-dependency-plugin copied and runs
# Debian's aapt (v1) once: the app's R and the resource APK that Robolectric loads; then an R class
# for every main AAR's package (its own symbols, the app's numbers).
#   android-resources.sh FRAMEWORK_RES_APK
set -euo pipefail
framework=$1
aars=target/aars
out_r=target/generated-sources/r
apk=target/android/resources.ap_

# unpack DIR CLASSES_DIR: each AAR into $aars/unpacked/NAME, its jars into CLASSES_DIR
unpack() {
  for aar in "$1"/*.aar; do
    local dir=$aars/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
mkdir -p target/classes target/test-classes
unpack $aars/main target/classes
unpack $aars/test target/test-classes

# Resource dirs and packages of the main AARs, with fixes for aapt v1 and the API-29 framework-res:
# <id name/> -> <item type="id"/>; no android:lStar (API 31); no format= on android: attrs.
res_args=() libraries=()
for aar in $aars/main/*.aar; do
  dir=$aars/unpacked/$(basename "$aar" .aar)
  [ -d "$dir/res" ] || continue
  find "$dir/res" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e '/<(item|attr) name="android:lStar"/d' \
    -e 's# android:lStar="[^"]*"##g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
  res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then libraries+=("$dir"); fi
done

# The app's R (honours src/main/res/values/public.xml), its R.txt, and the resource APK. aapt
# reads a copy of the manifest without the foreground-service type specialUse (API 34), which the
# API-29 framework-res does not know; Robolectric reads the manifest itself.
rm -rf "$out_r" && mkdir -p "$out_r" "$(dirname "$apk")"
sed -E 's# android:foregroundServiceType="specialUse"##' src/main/AndroidManifest.xml > target/android/AndroidManifest.xml
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M target/android/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$out_r" --output-text-symbols target/android -F "$apk"

# Each library package's R: its own symbols (its AARs' R.txt) with the app's numbers.
declare -A symbols
for dir in "${libraries[@]}"; do
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  symbols[$pkg]+=" $dir/R.txt"
done
for pkg in "${!symbols[@]}"; do
  mkdir -p "$out_r/${pkg//.//}"
  awk -v pkg="$pkg" -f build-tools/library-r.awk target/android/R.txt ${symbols[$pkg]} > "$out_r/${pkg//.//}/R.java"
done
