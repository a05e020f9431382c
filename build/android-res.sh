#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (classes into target/classes), compiles
# their resources and src/main/res with aapt2, links them against Debian's framework-res.apk into
# target/resources.ap_ and the R classes under target/generated-sources/r, and writes the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/res-zips $T/classes $T/test-classes $T/generated-sources/r

unpack() { # aar, dest folder of its classes
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/values*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
    python3 build/expand-macros.py "$dir/res"
    # Debian's framework-res.apk is API 29: resources only for API 30 and later name what it lacks.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    aapt2 compile --dir "$dir/res" -o "$T/res-zips/$name.zip"
  fi
  touch "$dir/.done"
}

packages=()
for aar in $T/aars/*.aar; do
  unpack "$aar" $T/classes
  name=$(basename "$aar" .aar)
  if [ -f "$T/res-zips/$name.zip" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/test-aars/*.aar; do unpack "$aar" $T/test-classes; done

# Packages in which the code imports a class named R, beside the libraries' own.
packages+=(base cn.dordano.base com.nornelor.android.common res theme)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.nornelor.android$' | sort -u | paste -sd: -)

libs=()
for z in $T/res-zips/*.zip; do libs+=(-R "$z"); done
aapt2 compile --dir src/main/res -o $T/app-res.zip
rm -rf $T/generated-sources/r/*
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml "${libs[@]}" $T/app-res.zip \
  --auto-add-overlay --java $T/generated-sources/r --extra-packages "$extra" \
  --stable-ids build/stable-ids.txt -o $T/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar, whose attr (0x01010647, API 31) the API 29
# framework lacks: put it back in that styleable as a newer framework would (Robolectric knows it).
grep -rl 'int\[\] ColorStateListItem=' $T/generated-sources/r | xargs perl -0pi -e '
  s/(int\[\] ColorStateListItem=\{\s*0x010101a5, 0x0101031f,)/$1 0x01010647,/;
  s/ColorStateListItem_alpha=2;/ColorStateListItem_alpha=3;/;
  s/ColorStateListItem_lStar=3;/ColorStateListItem_lStar=4;\n    public static final int ColorStateListItem_android_lStar=2;/'

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.nornelor.android
EOF
