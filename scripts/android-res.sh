#!/usr/bin/env bash
# Resource pipeline, run by Maven in generate-sources (pom.xml):
# 1. unpacks each AAR (copied to target/aars by Maven) and puts its classes.jar on the class path (unzipped into target/classes);
# 2. copies each AAR's res/ with the two rewrites Debian's aapt 1 needs;
# 3. runs aapt over the app's res/ and the AARs' res/, making R (with --extra-packages for
#    the libraries) and the .ap_ that Robolectric reads;
# 4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$1; target=$2
aars=$target/aars; res=$target/aar-res; gen=$target/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$res" "$gen"
args=(); pkgs=()
for f in "$aars"/*.aar; do
  name=$(basename "$f" .aar); d=$target/aar-x/$name
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$f" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true; fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$res/$name"; cp -r "$d/res" "$res/$name"
    find "$res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    args+=(-S "$res/$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${args[@]}" "${assets[@]}" -I "$fw" -J "$gen" --extra-packages "$extra" -F "$target/app.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.dorvirio.aidyeing
PROPS
