#!/usr/bin/env bash
# Installs the Debian tools the pom calls (aapt 10, its API 29 framework-res.apk, unzip) if missing,
# then runs Maven (default goal: test). Usage: bash build.sh [maven args...]
set -euo pipefail
cd "$(dirname "$0")"

missing=()
command -v aapt >/dev/null 2>&1 || missing+=(aapt)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
if [ ${#missing[@]} -gt 0 ]; then
  sudo=""; [ "$(id -u)" -eq 0 ] || sudo=sudo
  $sudo apt-get update
  $sudo env DEBIAN_FRONTEND=noninteractive apt-get install -y "${missing[@]}"
fi

[ $# -gt 0 ] || set -- test
exec mvn -B "$@"
