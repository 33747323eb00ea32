#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aar into what javac, Robolectric and aapt need:
#   * every AAR's classes.jar (and libs/*.jar) is unpacked into target/classes (so javac and surefire see it),
#   * all res/ are compiled by Debian's aapt (v1, API 29) into target/resources.ap_ plus R.java files,
#   * target/test-classes/com/android/tools/test_config.properties points Robolectric at them.
# Usage (from Maven, in the project directory): bash aapt.sh <project.build.directory>
set -euo pipefail
T=${1:-target}
APP_PKG=com.calrenex.mobile
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-unpacked GEN=$T/generated-sources/aapt EXTRA=$T/aapt-extra-res
rm -rf "$X" "$GEN" "$EXTRA"
mkdir -p "$X" "$GEN" "$EXTRA/values" "$T/classes" "$T/test-classes/com/android/tools"

res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class is needed for a library package only if its own code refers to it
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -caF "${pkg//.//}/R\$" >/dev/null; then pkgs+=("$pkg"); fi
  case $(basename "$aar") in
    com.android.support.*|android.arch.*) continue ;;  # superseded by AndroidX's same-named resources
  esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 quirks: no <id name=".."/> short form; no format= on a framework attr inside a styleable
    sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
           -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$d"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
  fi
done

# aapt 1 cannot resolve @id/x before the @+id/x that defines it (material uses such forward references)
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$X"/*/res src/main/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$EXTRA/values/ids.xml"
# support-library (27.0.2) resources that AndroidX renamed; aliases so android.support.v7.appcompat.R has them
cat > "$EXTRA/values/support_aliases.xml" <<'EOF'
<resources>
  <bool name="abc_config_showMenuShortcutsWhenKeyboardPresent">false</bool>
  <color name="abc_input_method_navigation_guard">#ff000000</color>
  <item type="drawable" name="abc_text_select_handle_left_mtrl_dark">@drawable/abc_text_select_handle_left_mtrl</item>
  <item type="drawable" name="abc_text_select_handle_left_mtrl_light">@drawable/abc_text_select_handle_left_mtrl</item>
  <item type="drawable" name="abc_text_select_handle_middle_mtrl_dark">@drawable/abc_text_select_handle_middle_mtrl</item>
  <item type="drawable" name="abc_text_select_handle_middle_mtrl_light">@drawable/abc_text_select_handle_middle_mtrl</item>
  <item type="drawable" name="abc_text_select_handle_right_mtrl_dark">@drawable/abc_text_select_handle_right_mtrl</item>
  <item type="drawable" name="abc_text_select_handle_right_mtrl_light">@drawable/abc_text_select_handle_right_mtrl</item>
  <item type="layout" name="tooltip">@layout/abc_tooltip</item>
</resources>
EOF

# First -S wins; --auto-add-overlay lets later dirs add new resources. R fields are final (no --non-constant-id).
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S "$EXTRA" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$APP_PKG
EOF
