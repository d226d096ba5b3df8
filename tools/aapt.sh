#!/bin/sh
# Makes R.java and the resources apk with Debian's aapt from the app's res/ and the unpacked AARs' res/,
# then tells Robolectric where they are (test_config.properties). Run from the project's root.
set -e
root=$(pwd)
libs=""
extra=""
for d in target/aar/*/; do
  d=${d%/}
  [ -d "$d/res" ] && libs="$libs -S $d/res"
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    extra="$extra${extra:+:}$pkg"
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $libs \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.syleto
PROPS
