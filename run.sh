#!/bin/sh
# Starts the e-Notebook editor and browser (build first with mvn -B verify).
# The code's archive paths start with "D:/", so off Windows they resolve under run/D:/.
cd "$(dirname "$0")" || exit 1
top=$(pwd)
mkdir -p run/bin
[ -d "run/D:/e-Notebook" ] || { mkdir -p "run/D:" && cp -r e-Notebook "run/D:/"; }
# The speech stand-in, under the exact name TextToSpeech runs
ln -sf "$top/stubs/WindowsApplication2.sh" 'run/bin/D:\e-Notebook\windows\enotebookSystem\WindowsApplication2.exe'
PATH="$top/run/bin:$PATH"
export PATH
cd run && exec java -cp "$top/target/classes:$(cat "$top/target/classpath.txt")" cyderio.CydeRio
