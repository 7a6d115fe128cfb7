#!/usr/bin/env bash
# Links the app's res/ with the libraries' res through Debian's aapt: unpacks each AAR that
# maven-dependency-plugin copied into target/aars, makes the R classes of the app and of every
# library package, puts each library's classes.jar on the class path (target/classes, or
# target/test-classes for test-only AARs) and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
resdirs=()
packages=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # Debian's aapt reads neither <id name=.../> nor a format on an android: attr in a
      # styleable, and wants @+id where a library layout names an id first.
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -E -i \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    if [ -f "$d/classes.jar" ]; then
      case "$(basename "$d")" in
        monitor-*) unzip -q -o "$d/classes.jar" -d $T/test-classes ;;
        *) unzip -q -o "$d/classes.jar" -d $T/classes ;;
      esac
    fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
  --auto-add-overlay --extra-packages "$extra" -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/resources.ap_
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=tt.tmate.video.downloader.saver.withoutwatermark.snaptik
PROPS
