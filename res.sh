#!/bin/bash
# Called by the pom with the AARs that Maven resolves: unpacks each into a folder named by its
# path, puts its classes in target/classes, and makes R and target/res.apk with Debian's aapt.
set -e
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
packages=
for aar; do
    dir=target/aar$aar
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "${packages#:}" -J target/generated-sources/r -F target/res.apk
