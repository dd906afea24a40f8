#!/bin/sh
# Stand-in for WindowsApplication2.exe, the Windows speech program that TextToSpeech runs with the
# note's words as arguments. It speaks nothing: it appends the words, as one line, to speech.txt
# in its working directory. run.sh puts it on PATH under the exact name the code runs.
echo "$*" >> speech.txt
