#!/usr/bin/env bash
# Starts the app in its host: the API stand-in (stubs/com/calrenex/stub/ApiServer), then LoginActivity launched
# by Robolectric with the app's Application class; the screen is written to target/screens/login.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartApp
grep -h "API stand-in\|screen:" target/surefire-reports/com.calrenex.mobile.StartApp-output.txt
