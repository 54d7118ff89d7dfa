#!/bin/sh
# What the build needs beyond Java 17, Maven and python3 on a fresh Debian machine:
# aapt2 (package aapt) and the framework resources that aapt2 links against (android-framework-res).
set -e
if [ -x /usr/bin/aapt2 ] && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
    exit 0
fi
SUDO=
[ "$(id -u)" -eq 0 ] || SUDO=sudo
$SUDO apt-get update
DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y --no-install-recommends aapt android-framework-res
