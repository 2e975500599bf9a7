/*
 * Runs at compile, from build/routes.py, after the route tables are compiled: the arouter-register Gradle plugin's
 * transform, done on the built class. LogisticsCenter.loadRouterMap() gets one register("...") call for each
 * generated table in the classes folder (ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$*), so
 * ARouter.init finds them all without scanning dex files. The body is written anew each time, so a second run
 * over the same class gives the same class. Argument: the classes folder.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class RegisterRoutes {

    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        List<String> tables;
        try (Stream<Path> files = Files.list(classes.resolve(ROUTES))) {
            tables = files.map(file -> file.getFileName().toString())
                    .filter(name -> name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                    .map(name -> (ROUTES + "/" + name.substring(0, name.length() - ".class".length())).replace('/', '.'))
                    .sorted()
                    .collect(Collectors.toList());
        }
        Path center = classes.resolve(CENTER + ".class");
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        new ClassReader(Files.readAllBytes(center)).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                MethodVisitor method = super.visitMethod(access, name, descriptor, signature, exceptions);
                if (!name.equals("loadRouterMap")) {
                    return method;
                }
                method.visitCode();
                method.visitInsn(Opcodes.ICONST_0);
                method.visitFieldInsn(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z");
                for (String table : tables) {
                    method.visitLdcInsn(table);
                    method.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                }
                method.visitInsn(Opcodes.RETURN);
                method.visitMaxs(0, 0);
                method.visitEnd();
                return null;
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.println("LogisticsCenter.loadRouterMap registers " + tables);
    }
}
