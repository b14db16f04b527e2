#!/usr/bin/env bash
# Build steps that Maven has no plugin for: unpacks the AAR dependencies (classes into
# target/classes, resources for aapt), rewrites Glide to AndroidX, makes R and the resource apk
# with Debian's aapt, and builds the JNI stand-in library from stubs/native.
# Usage: android-build.sh FRAMEWORK_RES_APK AAR...
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1; shift
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
target=target
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$aars" "$target/classes" "$gen" "$target/native" src/main/assets

# Glide 3 was built on the old support library: its AndroidX form goes first on the class path
if [ ! -f "$target/glide-androidx.jar" ]; then
    java -cp "$JETIFIER_CLASSPATH" scripts/Jetify.java "$GLIDE_JAR" "$target/glide-androidx.jar"
    unzip -qo "$target/glide-androidx.jar" -d "$target/classes" -x 'META-INF/*'
fi

res_args=()
packages=()
for aar in "$@"; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 reads none of these aapt2 forms
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}"):com.ia.alimentoscinepolis:com.pelvinex.checkout
aapt package -f -m --auto-add-overlay -I "$framework" \
    -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
    -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

if [ -d stubs/native ]; then
    for src in stubs/native/*.c; do
        lib=$(basename "$src" .c)
        gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
            -o "$target/native/lib$lib.so" "$src"
    done
fi
