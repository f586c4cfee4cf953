#!/bin/sh
# Does the Android Gradle plugin's part before `mvn test`: the AARs' classes, resources linked by aapt2, Capacitor.
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies
res= packages=
for aar in target/dependency/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir.zip"
    res="$res -R $dir.zip"
  fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt2 compile --dir $cap/res -o target/capacitor.zip
aapt2 compile --dir src/main/res -o target/app.zip
mkdir -p target/assets
cp -r $cap/assets/. src/main/assets/. target/assets
aapt2 link --auto-add-overlay -I target/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  -A target/assets $res -R target/capacitor.zip -R target/app.zip -o target/app.ap_ \
  --java target/gen --custom-package com.getcapacitor.android --extra-packages "${packages#:}"
javac -d target/classes -cp "target/classes:target/dependency/*" $(find $cap/java target/gen -name '*.java')
