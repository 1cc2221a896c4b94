#!/usr/bin/env bash
# Installs what the build needs on a clean machine: Debian's aapt and framework resources, and the
# classes.jar of each AAR that the code or Robolectric needs, in target/aar (Maven puts no AAR on a
# class path; pom.xml names each jar as a system dependency).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mkdir -p target/aar
while read -r artifact name; do
    [ -f "target/aar/$name.jar" ] && continue
    mvn -q -B -Dstyle.color=never dependency:copy -Dartifact="$artifact:aar" -DoutputDirectory=target/aar/tmp
    unzip -p target/aar/tmp/*.aar classes.jar > "target/aar/$name.jar"
    rm -rf target/aar/tmp
done <<'LIST'
androidx.car.app:app:1.7.0 car-app
androidx.car.app:app-testing:1.7.0 car-app-testing
androidx.lifecycle:lifecycle-runtime:2.2.0 lifecycle-runtime
androidx.lifecycle:lifecycle-viewmodel:2.2.0 lifecycle-viewmodel
androidx.compose.runtime:runtime-android:1.7.8 compose-runtime
androidx.activity:activity:1.2.0 activity
androidx.core:core:1.7.0 core
androidx.test:monitor:1.8.0 test-monitor
androidx.versionedparcelable:versionedparcelable:1.1.1 versionedparcelable
LIST
