#!/usr/bin/env bash
# Compile Android resources for JVM unit tests (Robolectric, binary resources mode).
#   android-res.sh <basedir> <build dir> <app package>
# Inputs : <basedir>/src/main/AndroidManifest.xml, <basedir>/src/main/res, <basedir>/src/main/assets (optional)
#          <build>/aars/*.aar      (AARs copied by maven-dependency-plugin:copy; unzipped here to <build>/aars/*/:
#                                   classes.jar, libs/, res/, assets/, AndroidManifest.xml)
#          <build>/test-aars/*.aar (test-only AARs: only their classes are used, put in <build>/test-classes)
# Outputs: <build>/classes, <build>/test-classes: classes of the AARs (so they are on Maven's class paths)
#          <build>/generated-sources/r/**/R.java   (app package + every library package, same ids)
#          <build>/resources.ap_                   (compiled resources apk: resources.arsc, res/, assets/, manifest)
#          <build>/test-classes/com/android/tools/test_config.properties (read by Robolectric from the test class path)
set -euo pipefail
basedir=$1; build=$2; pkg=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # Debian android-framework-res (API 29)
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }

# aapt (v1) rejects forward references "@id/x" to ids declared later ("No resource found that matches the
# given name"); aapt2 accepts them. "@+id/x" declares-or-reuses, so rewrite them in non-values XML.
fix_fwd_ids() {
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
}

# 0. unzip each AAR copied by maven-dependency-plugin (target/aars/G-A.aar -> target/aars/G-A/)
for f in "$build"/aars/*.aar "$build"/test-aars/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  if [ ! -f "$d/.extracted" ] || [ "$f" -nt "$d/.extracted" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    # AARs are built for aapt2; make their values/*.xml acceptable to aapt (v1):
    #  - <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #  - <attr format="f" name="android:x"/>     -> <attr name="android:x"/>     ("Attribute "android:x" has already been defined")
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
      fix_fwd_ids "$d/res"
    fi
    touch "$d/.extracted"
  fi
done

# 1. AAR classes onto the class path: Maven puts no AAR on a class path, and a system-scope dependency on a
#    file made during the build fails (Maven resolves the whole project's dependencies before the first mojo).
#    So: extract them once to <build>/aar-classes (<build>/aar-test-classes), then copy them into FRESH
#    <build>/classes (<build>/test-classes) on every build. Fresh, because kapt sees <build>/classes: left-over
#    Foo_Factory.class from a previous build makes Dagger skip generating it, and maven-compiler-plugin then
#    deletes the stale copy ("cannot find symbol Foo_Factory").
extract() {  # extract <dir with classes.jar and libs/> <dest>
  mkdir -p "$2"
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j")
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
stamp=$build/aar-classes/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$build/aars" "$build/test-aars" -maxdepth 1 -name '*.aar' -newer "$stamp" 2>/dev/null)" ]; then
  rm -rf "$build/aar-classes" "$build/aar-test-classes"; mkdir -p "$build/aar-classes" "$build/aar-test-classes"
  for d in "$build"/aars/*/; do extract "$d" "$build/aar-classes"; done
  for d in "$build"/test-aars/*/; do [ -d "$d" ] && extract "$d" "$build/aar-test-classes"; done
  touch "$stamp"
fi
rm -rf "$build/classes" "$build/test-classes" "$build/kotlin-classes"
cp -r "$build/aar-classes" "$build/classes"; rm -f "$build/classes/.stamp"
cp -r "$build/aar-test-classes" "$build/test-classes"

# 2. resources
gen=$build/generated-sources/r
assets=$build/merged-assets
cfgdir=$build/test-classes/com/android/tools
rm -rf "$gen" "$assets"; mkdir -p "$gen" "$assets" "$cfgdir"

# Debian's aapt (v1) has no 'navigation' resource type ("invalid resource directory name: res navigation"):
# stage the app's res/ with res/navigation/*.xml moved to res/xml/ and @navigation/ rewritten to @xml/
# (NavInflater reads any XML resource); R.navigation.* is added back below as an alias of R.xml.*.
stage=$build/staged-res
rm -rf "$stage"; mkdir -p "$stage"
res_args=()
if [ -d "$basedir/src/main/res" ]; then
  cp -r "$basedir/src/main/res/." "$stage/"
  if [ -d "$stage/navigation" ]; then
    mkdir -p "$stage/xml"; mv "$stage"/navigation/*.xml "$stage/xml/"; rm -rf "$stage/navigation"
    grep -rlZ '@navigation/' "$stage" | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
  fi
  fix_fwd_ids "$stage"
  res_args+=(-S "$stage")   # app first: leftmost -S wins
fi
[ -d "$basedir/src/main/assets" ] && cp -r "$basedir/src/main/assets/." "$assets/"
pkgs=()
for d in "$build"/aars/*/; do
  m=$d/AndroidManifest.xml
  [ -f "$m" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n1)
  [ -n "$p" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "${d%/}/res")
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$assets/"
  [ "$p" != "$pkg" ] && [ "$p" != androidx.cardview ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${res_args[@]}" \
  -A "$assets" \
  -J "$gen" \
  --custom-package "$pkg" \
  --extra-packages "$extra" \
  -F "$build/resources.ap_"

# R.navigation alias for graphs moved to res/xml
navs=$( (ls "$basedir/src/main/res/navigation" 2>/dev/null || true) | sed -n 's/\.xml$//p')
if [ -n "$navs" ]; then
  rjava=$gen/${pkg//.//}/R.java
  { echo "    public static final class navigation {"
    for n in $navs; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"; echo "}"; } > "$rjava.tail"
  sed -i '$ d' "$rjava" && cat "$rjava.tail" >> "$rjava" && rm "$rjava.tail"
fi

cat > "$cfgdir/test_config.properties" <<EOF
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=$pkg
EOF
echo "android-res.sh: R.java for $pkg + $(echo "$extra" | tr ':' '\n' | wc -l) library packages -> $gen; apk -> $build/resources.ap_"
