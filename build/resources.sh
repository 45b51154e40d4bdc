#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars, puts their classes on the class path
# (target/classes), links the app's and the AARs' resources with Debian's aapt, writes R for
# the app and for each library package, and tells Robolectric where the resources APK is.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars"
unpacked="$target/aar-unpacked"
gen="$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$gen"

res_args=(-S "$base/src/main/res")
libs=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$unpacked/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 1 can't read some newer resource forms: rewrite them in this copy only.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$target/classes/.aar-$name" ]; then
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null
    done
    touch "$target/classes/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && libs+=("$dir")
done

mkdir -p "$target/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" \
  -J "$gen" --output-text-symbols "$target/aapt" -F "$target/aapt/resources.ap_"

# R of each library package: the symbols of its own R.txt with the app's values.
for dir in "${libs[@]}"; do
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -z "$pkg" ] || [ "$pkg" = "com.velnofen.zzqf" ] && continue
  out="$gen/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { want[$2 " " $3] = 1; next }
    want[$2 " " $3] {
      type = $2; name = $3; $1 = $1
      value = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
      decl = ($1 == "int[]") ? "int[]" : "int"
      body[type] = body[type] "    public static final " decl " " name " = " value ";\n"
      types[type] = 1
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) print "  public static final class " t " {\n" body[t] "  }"
      print "}"
    }' "$dir/R.txt" "$target/aapt/R.txt" > "$out"
done

props="$target/generated-test-resources/com/android/tools"
mkdir -p "$props"
cat > "$props/test_config.properties" <<EOF
android_resource_apk=$target/aapt/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.velnofen.zzqf
EOF
