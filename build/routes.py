#!/usr/bin/env python3
"""Runs at compile, after kotlinc and javac (an antrun exec in the compile phase; argument: the compile class path).
kotlinc runs no annotation processor, so ARouter's RouteProcessor is left out of javac's pass over the sources
and runs here over every class of the app that carries @Route, Java and Kotlin alike: javac takes them by
class name and reads @Route (CLASS retention) from the class files. One pass over both writes each route group
(ARouter$$Group$$<group>) once, with all its routes; the Kotlin interceptors' table is added to that pass.
Then build/RegisterRoutes.java makes LogisticsCenter.loadRouterMap() register every table, as the arouter-register
Gradle plugin does on a device build."""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
ROUTE = b'Lcom/alibaba/android/arouter/facade/annotation/Route;'
KT_INTERCEPTOR = re.compile(r'^package (\S+).*?@(?:com\.alibaba\.android\.arouter\.facade\.annotation\.)?Interceptor\(priority = (\d+)\)\s*class (\w+)', re.S | re.M)


def main():
    classes = os.path.join(T, 'classes')
    libs = set(open(os.path.join(T, 'lib-classes.txt')).read().split('\n'))
    names = []
    for d, _, fs in os.walk(classes):
        for fn in fs:
            rel = os.path.relpath(os.path.join(d, fn), classes)
            if fn.endswith('.class') and rel not in libs and ROUTE in open(os.path.join(d, fn), 'rb').read():
                names.append(rel[:-len('.class')].replace(os.sep, '.'))
    gen = os.path.join(T, 'generated-sources/arouter-routes')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # InterceptorProcessor refuses Kotlin class files (its interface check fails on them), so the interceptor
    # table of the Kotlin @Interceptor classes is written here, as the processor writes it for Java sources.
    puts = []
    for d, _, fs in os.walk(os.path.join(T, 'src')):
        for m in (KT_INTERCEPTOR.search(open(os.path.join(d, fn), encoding='utf-8').read()) for fn in fs if fn.endswith('.kt')):
            if m:
                puts.append('interceptors.put(%s, %s.%s.class);' % (m.group(2), m.group(1), m.group(3)))
    if puts:
        names.append(os.path.join(gen, 'ARouter$$Interceptors$$app.java'))
        open(names[-1], 'w').write('package com.alibaba.android.arouter.routes;\npublic class ARouter$$Interceptors$$app implements '
                                   'com.alibaba.android.arouter.facade.template.IInterceptorGroup {\n  public void loadInto(java.util.Map'
                                   '<Integer, Class<? extends com.alibaba.android.arouter.facade.template.IInterceptor>> interceptors) {\n    '
                                   + '\n    '.join(puts) + '\n  }\n}\n')
    args = os.path.join(T, 'arouter-route-classes.txt')
    open(args, 'w').write('\n'.join(sorted(names)))
    subprocess.run(['javac', '-nowarn', '--release', '17', '-processorpath', os.path.join(T, 'arouter-processor.jar'),
                    '-processor', 'com.alibaba.android.arouter.compiler.processor.RouteProcessor',
                    '-AAROUTER_MODULE_NAME=app', '-cp', sys.argv[1], '-d', classes, '-s', gen, '@' + args], check=True)
    # The arouter-register plugin's part: LogisticsCenter.loadRouterMap() registers every table now in target/classes.
    asm = os.path.join(T, 'asm', 'asm-9.11.1.jar')
    subprocess.run(['java', '-cp', asm, os.path.join(ROOT, 'build', 'RegisterRoutes.java'), classes], check=True)


if __name__ == '__main__':
    main()
