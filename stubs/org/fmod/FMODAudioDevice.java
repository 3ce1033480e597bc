/* Stand-in for the FMOD Ex audio device: start and stop switch a running flag. */
package org.fmod;

public class FMODAudioDevice {

	public boolean running;

	public void start() {
		running = true;
	}

	public void stop() {
		running = false;
	}
}
