#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies
# put in target/aars, puts their classes on the class path (target/classes), links the app's and
# the libraries' resources with aapt v1 into target/app.ap_, writes the libraries' R classes into
# target/generated-sources/r and the Robolectric test config pointing at the manifest and the .ap_.
# Usage: android-resources.sh <app package>
set -euo pipefail
app_package=$1
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
aars=$target/aars
unpacked=$target/aar-unpacked
classes=$target/classes
generated=$target/generated-sources/r

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt" >&2; exit 1; }

rm -rf "$unpacked" "$generated"
mkdir -p "$unpacked" "$classes" "$generated"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know a few newer resource forms: rewrite them in the unpacked copy.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s{<attr\b[^>]*>}{my $t = $&; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge;
      s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" name="$1">$2</item>#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# The app's own R.java (first commit, ids pinned by res/values/public.xml) is compiled as source:
# aapt writes R only for the library packages.
first=${packages[0]}
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$target/android-all-link.jar" \
  -F "$target/app.ap_" \
  -J "$generated" \
  --custom-package "$first" --extra-packages "$extra"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=$app_package
EOF
