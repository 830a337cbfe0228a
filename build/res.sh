#!/usr/bin/env bash
# Unpacks each AAR (target/aar-files) to target/aar and its classes into target/classes.
# Links the app's resources with each unpacked AAR's res/ (target/aar/*/res) through Debian's aapt:
# writes R.java for cn.callerio.news and for every AAR package, and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/aar target/classes
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -q -o "$f" -d "$d"; }
  [ -f target/classes/.aar-classes ] && continue
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d target/classes -x 'META-INF/MANIFEST.MF'
  done
done
touch target/classes/.aar-classes
out=target/aar-res
gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen"
args=()
pkgs=()
for aar in target/aar/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$out/$name"
  # aapt 1 reads aapt2-era resources after three rewrites.
  find "$out/$name" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
    -e '/<macro /d' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  find "$out/$name" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  args+=(-S "$out/$name")
done
# The voice-read module of the app reads the app's resources through its own R.
pkgs+=(com.meltara.speech.voicereadsdk)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'cn.callerio.news' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F target/resources.ap_ --extra-packages "$extra"
# The OAID SDK's native library stand-in (stubs/native), on the tests' java.library.path.
mkdir -p target/native
gcc -shared -fPIC -o target/native/libmsaoaidsec.so stubs/native/msaoaidsec.c
