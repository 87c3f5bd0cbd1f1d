package session;

import app.core.base.Element;
import app.core.common.CoreException;
import app.core.common.source.Source;
import app.core.meta.info.MetaInfo;
import app.core.model.ModelItem;
import app.core.model.data.RecordData;

import java.io.Serializable;

public abstract interface Record
  extends ModelItem, Element, Serializable, Cloneable
{

	public abstract Source getSource();

	public abstract void setSource(Source source);

	public abstract MetaInfo getMeta();

	public abstract void setMeta(MetaInfo meta);
	
	public abstract String getLabel();
	  public abstract void setLabel(String label);

	public abstract Object clone();
  
	public abstract RecordData load() throws CoreException;

	public abstract String toString();
}
