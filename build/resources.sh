#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar/{main,test}:
# puts each AAR's classes.jar (and libs/*.jar) on the class path by unpacking it into
# target/classes (test-only AARs into target/test-aar-classes, which surefire adds), links src/main/res with the AARs'
# res by Debian's aapt2 into the resource apk that Robolectric loads, and writes the AndroidX
# libraries' R classes. The app's own R.java is not written: values/public.xml pins its ids.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/res" "$T/generated-sources/aapt" "$T/test-aar-classes"
mkdir -p "$T/aar-x" "$T/res" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes/com/android/tools"

libs=() packages=()
for scope in main test; do
    classes=$T/classes
    [ "$scope" = test ] && classes=$T/test-aar-classes
    for aar in "$T/aar/$scope"/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$T/aar-x/$name
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        [ "$scope" = test ] && continue
        if [ -d "$dir/res" ]; then
            aapt2 compile --dir "$dir/res" -o "$T/res/$name.zip"
            libs+=("$T/res/$name.zip")
        fi
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done

aapt2 compile --dir src/main/res -o "$T/res/app.zip"
extra=$(IFS=:; echo "${packages[*]:1}")
aapt2 link -o "$T/res/resources.apk" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    -A src/main/assets --java "$T/generated-sources/aapt" \
    --custom-package "${packages[0]}" --extra-packages "$extra" \
    "${libs[@]}" -R "$T/res/app.zip" --auto-add-overlay

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/res/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.telbenex.dont.app.touch.phone
PROPS
