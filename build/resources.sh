#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar/{main,test}: its classes go to target/classes
# (test AARs to target/test-classes), its res/ to a copy that aapt v1 can read. Then one aapt run
# over the app's res and the AARs' res writes R (for the app and the library packages) and the
# resource package that Robolectric reads.
set -euo pipefail
T=$1; FW=$2
X=$T/aar/x
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X/res" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# aapt v1 does not know <id name=.../>, format= on android: attrs in styleables, or @id/ to an id
# declared nowhere else.
fix_res() {
  find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
    -e 's#"@id/#"@+id/#g'
}

extra=(com.zenvara.eshow butterknife com.chad.library com.just.library)
res_args=()
for kind in main test; do
  dest=$T/classes; [ "$kind" = test ] && dest=$T/test-classes
  for a in "$T"/aar/$kind/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar); d=$X/$kind/$n
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
    if [ "$kind" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$X/res/$n"; fix_res "$X/res/$n"; res_args+=(-S "$X/res/$n")
      if [ -s "$d/R.txt" ]; then
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$p" ] && extra+=("$p")
      fi
    fi
  done
done

rm -rf "$X/app-res"; mkdir -p "$X/app-res"
cp -r src/main/res/. "$X/app-res/"; fix_res "$X/app-res"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
pk=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$X/app-res" "${res_args[@]}" "${assets[@]}" \
  -I "$FW" --extra-packages "$pk" -J "$T/generated-sources/r" -F "$T/resources.ap_"
