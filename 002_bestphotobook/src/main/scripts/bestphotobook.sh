#!/bin/sh
# Starts the program from this folder. The memory setting rewrites the HEAP line.
HEAP="480m"
cd "$(dirname "$0")" && exec java -Xmx$HEAP -jar bestphotobook.jar "$@"
