#!/usr/bin/env python3
"""Runs at generate-sources, after target/arouter-proc/ is filled: ARouter's annotation processor
1.5.2 looks up the support library's Fragment type by name, which an AndroidX build lacks (Gradle's
Jetifier renames it). This writes the processor jar again with that name changed to AndroidX's."""
import os, struct, zipfile

D = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'target/arouter-proc')
JAR = os.path.join(D, 'arouter-compiler-1.5.2.jar')
OLD, NEW = b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment'


def utf8(s):
    return b'\x01' + struct.pack('>H', len(s)) + s


src = zipfile.ZipFile(JAR)
entries = [(i, src.read(i.filename)) for i in src.infolist()]
src.close()
with zipfile.ZipFile(JAR, 'w', zipfile.ZIP_DEFLATED) as out:
    for info, data in entries:
        if info.filename.endswith('.class'):
            data = data.replace(utf8(OLD), utf8(NEW))
        out.writestr(info, data)
