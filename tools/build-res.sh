#!/bin/sh
# build-res.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK CLASSPATH
#  - target/aars/*.aar       (compile AARs) : unzipped to target/aars/<name>/;
#                               classes.jar + libs/*.jar -> target/classes, res/ -> aapt
#  - target/test-aars/*.aar  (test AARs)    : classes.jar + libs/*.jar -> target/test-classes
#  - androidx.lifecycle / androidx.arch.core (2.0.0) -> renamed to android.arch.* (1.1.1) by Remap.java
#  - aapt: R.java for mpulse.sales + every AAR package, target/resources.ap_ for Robolectric
set -eu
BASE=$1; T=$2; FW=$3; CP=$4
CLS=$T/classes; TCLS=$T/test-classes; GEN=$T/generated-sources/r; ASSETS=$T/merged-assets
mkdir -p "$CLS" "$TCLS" "$GEN" "$ASSETS"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n 1)
RES="-S $BASE/src/main/res"
PKGS=""
ARCH=""

for a in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  if [ -f "$a" ]; then rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; fi
done

for d in "$T"/aars/*/; do
  d=${d%/}
  case $(basename "$d") in
    lifecycle-*|core-runtime-*) ARCH="$ARCH $d/classes.jar"; continue ;;   # no res, renamed below
  esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$CLS"; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$CLS"; fi
  done
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  if [ -d "$d/assets" ]; then cp -R "$d/assets/." "$ASSETS/"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  case ":$PKGS:$APP_PKG:" in
    *":$p:"*) ;;
    *) PKGS="$PKGS${PKGS:+:}$p" ;;
  esac
done

# app assets last so they win over library assets; aapt -A puts them into the .ap_
# (Robolectric 4.18.1 ignores android_merged_assets and reads assets from the .ap_)
if [ -d "$BASE/src/main/assets" ]; then cp -R "$BASE/src/main/assets/." "$ASSETS/"; fi

if [ -d "$T/test-aars" ]; then
  for d in "$T"/test-aars/*/; do
    d=${d%/}
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$TCLS"; fi
    for j in "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$TCLS"; fi
    done
  done
fi

# androidx lifecycle/arch-core jars that are on the classpath (lifecycle-common, core-common)
OLDIFS=$IFS; IFS=:
for e in $CP; do
  case "$e" in
    */androidx/lifecycle/*.jar|*/androidx/arch/core/*.jar) ARCH="$ARCH $e" ;;
  esac
done
IFS=$OLDIFS
if [ -n "$ARCH" ]; then
  # shellcheck disable=SC2086
  java -cp "$CP" "$BASE/tools/Remap.java" "$CLS" $ARCH
fi


# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  $RES \
  -A "$ASSETS" \
  -J "$GEN" \
  --extra-packages "$PKGS" \
  -F "$T/resources.ap_"
