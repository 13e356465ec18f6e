package net.fenvinex.spikeclient.webservices.jobs;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * This scheduling rule makes sure no two Job instances sharing this rule run simultaneously. 
 * Therefore, by assigning this rule to all Job instances that access data in the remote service, 
 * no two of their operations will run simultaneously. 
 */
public class RemoteSchedulingRule implements ISchedulingRule {
	/**
	 * This is a true singleton since it doesn't hold any state so we create a single instance. 
	 */
	private static ISchedulingRule instance = new RemoteSchedulingRule();
	
	/**
	 * No-arg constructor is private. Use {@link RemoteSchedulingRule#get()}. 
	 */
	private RemoteSchedulingRule() {
		//Do nothing
	}
	

	/**
	 * This {@link ISchedulingRule} is considered to contain any instance of {@link RemoteSchedulingRule}.
	 */
	@Override
	public boolean contains(ISchedulingRule rule) {
		// Returning true for any instance lets a job holding this rule begin it again as a nested
		// rule.
		return rule instanceof RemoteSchedulingRule;
	}
	
	/**
	 * Two instances of {@link RemoteSchedulingRule} are considered to conflict. This allows only one operation to run at a time
	 * that operates on data stored remotely. 
	 */
	@Override
	public boolean isConflicting(ISchedulingRule rule) {
		return rule instanceof RemoteSchedulingRule;
	}
	
	/**
	 * Shared instance to pass to Job.setRule(). Conflicts are decided by type, not identity.
	 */
	public static ISchedulingRule get(){
		return instance;
	}

}
