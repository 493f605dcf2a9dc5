#!/usr/bin/env bash
# Android steps that Maven lacks: unpacks the AARs that target/aar holds and runs Debian's aapt.
# - each AAR's classes.jar goes onto the class paths (target/classes; androidx.test's, which only
#   Robolectric needs, onto target/test-classes);
# - aapt makes R.java (for the app and, through --extra-packages, for the libraries' R packages)
#   and the resource apk that Robolectric loads in binary mode, through
#   com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-res"

overlays=() packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    out="$target/aar-res/$name"
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
        rm -rf "$out" && mkdir -p "$out"
        unzip -qo "$aar" -d "$out"
        case "$name" in
            androidx.test.*) classes="$target/test-classes" ;;
            *) classes="$target/classes" ;;
        esac
        if [ -f "$out/classes.jar" ]; then unzip -qo "$out/classes.jar" -d "$classes"; fi
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        overlays+=(-S "$out/res")
        packages+=("$pkg")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${overlays[@]}" \
    "${assets[@]}" \
    --extra-packages "$extra" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.brivora.student
PROPS
