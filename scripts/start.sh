#!/usr/bin/env bash
# Starts the program: the stand-in server (stubs/server) with its example data, then the app under
# Robolectric from SplashActivity; prints the screen it reaches and saves target/start-screen.png.
# usage: scripts/start.sh [e-mail of a user whose sign-in is stored, e.g. member@example.com]
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -Dstart.user="${1:-}"
