#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their res/
# into one aapt run that links the app's resources and writes R for the app, its library packages
# and each AAR's package (target/generated-sources/r, target/resources.ap_).
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/aar-classes $t/generated-sources/r
res=() pkgs=com.drasavia.lib.common:com.zbar.lib
for a in $t/aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/aar-classes; done
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
for a in $t/aar/*.apklib; do
  if [ ! -d $t/apklib ]; then
    unzip -qo "$a" -d $t/apklib
    # Its private hasDividerBeforeChildAt clashes with LinearLayout's protected one of newer SDKs.
    sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
      $t/apklib/src/com/viewpagerindicator/IcsLinearLayout.java
  fi
  res+=(-S $t/apklib/res) pkgs="$pkgs:com.viewpagerindicator"
done
rm -rf $t/aar-classes/META-INF
cp -rn $t/aar-classes/. $t/classes/
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages "$pkgs"
