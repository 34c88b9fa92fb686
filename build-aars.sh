#!/usr/bin/env bash
# Unzips the AARs that copy-dependencies put under <build>/aars, puts their classes on the class paths,
# runs Debian's aapt to make R and the resource package, and writes BuildConfig and Robolectric's test config.
set -euo pipefail
base=$1; build=$2
pkg=cn.bridevex.mentor.student
# Stand-in packages (stubs/java) that use resources of their own, from stubs/res.
stub_packages="com.leo.afbaselibrary"
gen=$build/generated-sources/r
out=$build/aars/x
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$gen" "$out"

res_args=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && [ -n "$(ls -A "$base/stubs/res")" ] && res_args+=(-S "$base/stubs/res")
packages=$stub_packages
for scope in main test; do
  dest=$build/classes; [ $scope = test ] && dest=$build/test-classes
  for aar in "$build/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$out/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ $scope = main ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && packages="$packages:$p"
    fi
  done
done

assets=$base/src/main/assets; mkdir -p "$assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$packages" \
  -F "$build/resources.ap_"

mkdir -p "$gen/${pkg//.//}"
cat > "$gen/${pkg//.//}/BuildConfig.java" <<JAVA
package $pkg;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "$pkg";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = $(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml");
    public static final String VERSION_NAME = "$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml")";
}
JAVA

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=$pkg
PROPS
