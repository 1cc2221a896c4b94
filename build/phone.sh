#!/usr/bin/env bash
# Starts the API stand-in on a data file and runs the phone app's MapActivity under Robolectric.
# Usage: bash build/phone.sh DATA.json "SENSOR NAME" [SCREENSHOT.png]
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/setup.sh
mvn -q -B -Dstyle.color=never -Plaunch test -Dtest=PhoneStart -Dsurefire.failIfNoSpecifiedTests=false \
    -Ddata="$1" -Dsensor="$2" -Dscreenshot="${3:-target/phone.png}" | sed 's/\x1b\[[0-9;]*m//g'
