#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <target>/aars, puts their classes into <target>/classes
# (so that they are on every class path), copies the sources that the build compiles, and runs
# aapt over the app's and the libraries' resources and the app's assets.
set -euo pipefail
t=${1:-target}
python3 build/sources.py $t
mkdir -p $t/aar $t/classes $t/generated-sources/r
classes() { unzip -qo "$1" -d $t/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; }
res=() pkgs=()
fresh=$([ -f $t/aar/.done ] && [ "$(ls $t/aars)" = "$(cat $t/aar/.done)" ] && echo yes || true)
[ -n "$fresh" ] || { rm -rf $t/aar/* $t/aar/.done; : > $t/dropped-attrs.txt; }
for f in $t/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  if [ -z "$fresh" ]; then
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then classes "$j"; fi
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
if [ -z "$fresh" ]; then
  DROPPED=$t/dropped-attrs.txt python3 build/fixres.py $t/aar/*/res
  ls $t/aars > $t/aar/.done
fi
# The project's own packages whose R the code imports.
pkgs+=(com.valvorix.common.common_strings com.valvorix.common.common_resources com.valvorix.common.common_ui
  com.valvorix.common.common_delegates com.valvorix.features.onboarding com.valvorix.features.tag.feature_tags_main
  com.valvorix.features.matches.feature_match_center com.valvorix.features.match.feature_match_main
  etalon.sports.ru.base etalon.sports.ru.player etalon.sports.ru.standing etalon.sports.ru.match etalon.sports.ru.ads
  etalon.sports.ru.splash
  etalon.sports.ru.blogs
  etalon.sports.ru.news etalon.sports.ru.comment etalon.sports.ru.complaint etalon.sports.ru.content etalon.sports.ru.more)
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
python3 build/fixres.py --patch-r $t/generated-sources/r $t/dropped-attrs.txt \
  ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
