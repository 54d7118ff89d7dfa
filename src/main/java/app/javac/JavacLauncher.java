/*
 * Runs the javac compiler in-process and returns its exit code; main exits the JVM with that code,
 * and the PrintWriter overload sends compiler output to the given writer.
 */
package app.javac;

import java.io.PrintWriter;

import org.openjdk.tools.javac.main.Main;

public final class JavacLauncher {

	public static int compile (String[] args) {
		Main javac = new Main("javac");
		return javac.compile(args).exitCode;
	}

	public static void main(String[] args) throws Exception{
		System.exit(compile(args));
	}

	public static int compile (String[] args, PrintWriter out) {
		Main javac = new Main("javac", out);
		return javac.compile(args).exitCode;
	}

}
