#!/bin/bash
# Unpacks every AAR in target/aars: classes go into target/classes; resources are packaged with aapt.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/aar-res target/pin-res target/generated-sources/r; mkdir -p target/aar target/classes target/generated-sources/r
resargs=""; pk=""
for f in target/aars/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p target/aar/$n
  unzip -qo "$f" -d target/aar/$n
  [ -f target/aar/$n/classes.jar ] && unzip -qo target/aar/$n/classes.jar -d target/classes
  for j in $(ls target/aar/$n/libs/*.jar 2>/dev/null); do unzip -qo "$j" -d target/classes; done
  if [ -d target/aar/$n/res ]; then
    python3 fixres.py target/aar/$n/res target/aar-res/$n
    resargs="$resargs -S target/aar-res/$n"
    pk="$pk:$(grep -oP 'package="\K[^"]+' target/aar/$n/AndroidManifest.xml)"
  fi
done
# material-calendarview 1.4.3 was built against support-v4, which is not served: point it at androidx.
python3 jetify.py target/classes/com/prolificinteractive target/classes/android/support/v4/view
python3 pinres.py src/main/java/com/tw/dorvodor/R.java src/main/res target/pin-res/values
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S target/pin-res -S src/main/res $resargs \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J target/generated-sources/r --extra-packages ${pk:1}
rm target/generated-sources/r/com/tw/dorvodor/R.java
# aapt1 knows no android:lStar (API 31); androidx reads it first, so it aliases the app-namespace lStar.
find target/generated-sources/r -name R.java -exec sed -i -E 's/^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar = \3;/' {} +
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.tw.dorvodor
EOT
