#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aar/{main,test}/<groupId>.<artifactId>.aar.
#  1. explode each AAR; its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test)
#  2. aapt: src/main/res + every AAR's res -> target/resources.ap_ and R.java for the app package and for
#     every AAR package that has resources (non-namespaced R, like AGP does) -> target/generated-sources/aapt
#  3. Robolectric's com/android/tools/test_config.properties -> target/test-classes
# Needs: unzip, aapt2 (Debian package 'aapt'), jar (JDK).
set -euo pipefail
base=$1 target=$2 pkg=$3

unz() { # unzip quietly; exit code 11 = "a pattern matched nothing", which is fine here
  local rc=0 msg; msg=$(unzip -qqo "$@" 2>&1) || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $* failed ($rc): $msg" >&2; exit 1; }
}
explode() { # $1 = aar, $2 = exploded dir, $3 = classes output dir
  local aar=$1 d=$2 out=$3
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && return 0
  rm -rf "$d" && mkdir -p "$d" "$out"
  unz "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unz "$j" -x 'META-INF/MANIFEST.MF' -d "$out"
  done
  touch "$d/.done"
}

res_dirs=() packages=()
for kind in main test; do
  out=$target/classes; [ $kind = test ] && out=$target/test-classes
  for aar in "$target"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    explode "$aar" "$d" "$out"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_dirs+=("$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && packages+=("$p")
    fi
  done
done

# aapt2 (aapt 1 rejects the <id name=".."/> tags modern AARs use). The framework to link against must know
# API 31+ attributes (android:lStar in androidx.core >= 1.7, windowSplashScreen* in core-splashscreen), and
# Debian's aapt2 (Android 10) cannot parse android-all 15's resources.arsc, nor read the android-all jars as
# zips: pom.xml unpacks resources.arsc + AndroidManifest.xml of android-all 13 (API 33) into $fwdir.
fwdir=$target/framework
fw=$fwdir/framework-res.apk
if [ ! -s "$fw" ] || [ "$fwdir/resources.arsc" -nt "$fw" ]; then
  rm -f "$fw" && (cd "$fwdir" && jar --create --no-manifest --no-compress --file framework-res.apk resources.arsc AndroidManifest.xml)
fi
gen=$target/generated-sources/aapt flat=$target/aapt2
rm -rf "$gen" "$flat" && mkdir -p "$gen" "$flat"
overlays=()
for d in "${res_dirs[@]}" "$base/src/main/res"; do     # later -R wins: app resources last
  z=$flat/$(echo "$d" | md5sum | cut -c1-12).zip
  aapt2 compile --dir "$d" -o "$z"
  overlays+=(-R "$z")
done
# keep the shipped R.java and its ids: they go to aapt2 as stable ids, and aapt2's own R for the app is dropped
rjava=$base/src/main/java/${pkg//.//}/R.java ids=$target/stable-ids.txt
awk -v p="$pkg" '/static final class/ {t=$5} /public static int/ {n=$4; v=$6; sub(/;/, "", v); if (t == "style") gsub(/_/, ".", n); print p ":" t "/" n " = " v}' "$rjava" > "$ids"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$pkg" | paste -sd: -)
rm -f "$target/resources.ap_"
aapt2 link --auto-add-overlay --no-version-vectors --stable-ids "$ids" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  -A "$base/src/main/assets" --java "$gen" --extra-packages "$extra" -o "$target/resources.ap_" "${overlays[@]}" 2>&1 \
  | { grep -v "Unknown chunk type '200'" || true; }
[ -s "$target/resources.ap_" ] || { echo "aapt2 link failed"; exit 1; }
rm -f "$gen/${pkg//.//}/R.java"

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF
echo "build-res.sh: $(ls "$target"/aar/main/*.aar | wc -l) main AARs, $(ls "$target"/aar/test/*.aar 2>/dev/null | wc -l) test AARs, ${#res_dirs[@]} res dirs, R for $(echo "$extra" | tr ':' '\n' | wc -l) extra packages"
