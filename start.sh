#!/usr/bin/env bash
# The start command: runs the app under Robolectric against the local stand-in API server, opens the
# launcher screen (or the one that the deep link given as $1 opens, or the Activity named by its class
# as $1, with string extras name=value as the further arguments), prints the texts on the screen and
# writes a PNG of it (target/screen.png). Needs what README's "Build and test" installs.
set -euo pipefail
cd "$(dirname "$0")"
python3 stubs/api_server.py 8765 &
server=$!
trap 'kill $server' EXIT
mvn -B -ntp -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false -Dstart.uri="${1:-}" \
  -Dstart.extras="$(printf '%s\n' "${@:2}")"
