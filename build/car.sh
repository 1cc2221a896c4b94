#!/usr/bin/env bash
# Starts the API stand-in on a data file and runs the car app's session under Robolectric and the
# car library's app-testing host, with the car at the given position.
# Usage: bash build/car.sh DATA.json LATITUDE,LONGITUDE "SENSOR NAME"
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/setup.sh
mvn -q -B -Dstyle.color=never -Plaunch test -Dtest=CarStart -Dsurefire.failIfNoSpecifiedTests=false \
    -Ddata="$1" -Dposition="$2" -Dsensor="$3" | sed 's/\x1b\[[0-9;]*m//g'
